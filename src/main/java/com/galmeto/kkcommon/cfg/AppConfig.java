package com.galmeto.kkcommon.cfg;

/**
 * The live SDK's configuration: the third-party (ShiHan) page and the shop-task switch.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    private final MeshowConfig meshowConfig = new MeshowConfig();
    private final Config config = new Config();

    public static AppConfig getInstance() {
        return instance;
    }

    public MeshowConfig getMeshowConfig() {
        return meshowConfig;
    }

    public Config getConfig() {
        return config;
    }

    public static class MeshowConfig {
        /** Links that contain it open the third-party page behind an auth. */
        public String specialUrl = "https://shihan.example/auth";

        public String getSpecialUrl() {
            return specialUrl;
        }
    }

    public static class Config {
        /** 1: the rating task lists its shop tasks. */
        public int shopTaskSwitch = 1;

        public int getShopTaskSwitch() {
            return shopTaskSwitch;
        }
    }
}
