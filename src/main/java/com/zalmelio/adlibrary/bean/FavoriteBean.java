/*
 * ORMLite-persisted, serializable record extending ADBean, holding vid and cid ids, play-time
 * text, progress, a file path, thumbnail addresses and scale factors. Each annotated field maps to
 * one column of the table.
 */
package com.zalmelio.adlibrary.bean;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class FavoriteBean extends ADBean implements Serializable {
    /**
     * A fixed value keeps deserialization from rejecting streams over a recomputed class id.
     */
    private static final long serialVersionUID = 654813201L;

    /**
     * The database assigns this key on insert; 0 marks a row not yet saved.
     */
    @DatabaseField(generatedId = true)
    private int _id = 0;

    /**
     * Must be non-null and unique, so inserting a second row with the same vid violates the table
     * constraint.
     */
    @DatabaseField(canBeNull = false, unique = true)
    private String vid = "";

    @DatabaseField
    private String cid = "";

    @DatabaseField
    private String playTime = "";


    @DatabaseField
    private String allTime = "";

    @DatabaseField
    private int progress  = 0;

    @DatabaseField
    private String name = "";

    @DatabaseField
    private long time = 0;

    @DatabaseField
    private String type  = "";

    @DatabaseField
    private String platform = "";

    @DatabaseField
    private String filePath = "";

    @DatabaseField
    private int index = 0;

    @DatabaseField
    private String name_cid = "";

    /**
     * The scale fields default to 1.2 unless set.
     */
    @DatabaseField
    private float cid_scal_small = 1.2f;

    @DatabaseField
    private float cid_scal_big = 1.2f;

    @DatabaseField
    private String cid_thumbnail = "";

    @DatabaseField
    private String cid_bigThumbnail = "";

    @DatabaseField
    private float vid_scal_small = 1.2f;

    @DatabaseField
    private float vid_scal_big = 1.2f;

    @DatabaseField
    private String vid_thumbnail = "";

    @DatabaseField
    private String vid_bigThumbnail = "";

    private ForeignCollection<String> collection;
}
