/*
 * Mutable row holder with several unrelated id and text pairs, each set through a plain getter and
 * setter. A query fills only the pair for the table it reads, so the other fields keep their
 * defaults of 0 and null. SubCategoryMessage reads just one message getter per query type.
 */
package com.norlavio.sheroshayari;

public class values {

    /**
     * Generic id and text pair, not read anywhere in the shown code.
     */
    private long id;
    private String value;

    private long shayari_id;
    private String shayari_Name;

    private long sheroshayari_cat_id;
    private String sheroshayari_cat_name;

    /**
     * Pair read on the first SubCategoryMessage path, the one using DataBaseHelper.hindiShayari.
     * Its fields start with capitals, so the setters below assign them without this.
     */
    private long HindiShayariCommonCatId;
    private String HindiShayariMessage;

    /**
     * Pair read on the second SubCategoryMessage path, DataBaseHelper.shayariShayari.
     */
    private long shayariShayariId;
    private String shayariShayariMessage;

    /**
     * Pair read on the third SubCategoryMessage path, DataBaseHelper.sherOShayariShayari.
     */
    private long sheroShayariShayariid;
    private String sheroShayariShayariMessage;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getShayari_id() {
        return shayari_id;
    }

    public void setShayari_id(long shayari_id) {
        this.shayari_id = shayari_id;
    }

    public String getShayari_Name() {
        return shayari_Name;
    }

    public void setShayari_Name(String shayari_Name) {
        this.shayari_Name = shayari_Name;
    }

    public long getSheroshayari_cat_id() {
        return sheroshayari_cat_id;
    }

    public void setSheroshayari_cat_id(long sheroshayari_cat_id) {
        this.sheroshayari_cat_id = sheroshayari_cat_id;
    }

    public String getSheroshayari_cat_name() {
        return sheroshayari_cat_name;
    }

    public void setSheroshayari_cat_name(String sheroshayari_cat_name) {
        this.sheroshayari_cat_name = sheroshayari_cat_name;
    }

    public long getHindiShayariCommonCatId() {
        return HindiShayariCommonCatId;
    }

    public void setHindiShayariCommonCatId(long hindiShayariCommonCatId) {
        HindiShayariCommonCatId = hindiShayariCommonCatId;
    }

    /**
     * Null unless the query that built this row set it. SubCategoryMessage adds the value to its
     * list as is.
     */
    public String getHindiShayariMessage() {
        return HindiShayariMessage;
    }

    public void setHindiShayariMessage(String hindiShayariMessage) {
        HindiShayariMessage = hindiShayariMessage;
    }

    public long getShayariShayariId() {
        return shayariShayariId;
    }

    public void setShayariShayariId(long shayariShayariId) {
        this.shayariShayariId = shayariShayariId;
    }

    public String getShayariShayariMessage() {
        return shayariShayariMessage;
    }

    public void setShayariShayariMessage(String shayariShayariMessage) {
        this.shayariShayariMessage = shayariShayariMessage;
    }

    public long getSheroShayariShayariid() {
        return sheroShayariShayariid;
    }

    public void setSheroShayariShayariid(long sheroShayariShayariid) {
        this.sheroShayariShayariid = sheroShayariShayariid;
    }

    public String getSheroShayariShayariMessage() {
        return sheroShayariShayariMessage;
    }

    public void setSheroShayariShayariMessage(String sheroShayariShayariMessage) {
        this.sheroShayariShayariMessage = sheroShayariShayariMessage;
    }
}
