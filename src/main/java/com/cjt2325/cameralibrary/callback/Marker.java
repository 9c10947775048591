package com.cjt2325.cameralibrary.callback;

// Marker interface without methods.
public interface Marker {
}
