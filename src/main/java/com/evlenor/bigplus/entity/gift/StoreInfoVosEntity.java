/*
 * Describes one store section with its goods list. The fields are public and also have getters and
 * setters, so callers can reach them either way. Most values are strings, including flag-like ones
 * such as isMore and isPreferential. Only selfSupport is an int, and goodsList is a List of
 * GoodsListEntity.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;
import java.util.List;

public class StoreInfoVosEntity implements Serializable {


    /**
     * id : string
     * name : string
     * modelCode : string
     * bkArrayRule : string
     * ItemNum : string
     * propagandaImage : string
     * isMore : string
     * isPreferential : string
     * selfSupport : 0
     * goodsList : [{"goodsAlias":"string","startPrice":"string","endPrice":"string","goodsOriginalPrice":"string","goodsPreferentialPrice":"string","id":"string","goodsImage":"string","goodsName":"string","goodsSubhead":"string","isFilterAuthority":"string","goodsImagePc":"string"}]
     * isFilterAuthority : string
     */

    public String id;
    public String name;
    public String modelCode;
    public String bkArrayRule;
    /**
     * ItemNum starts with a capital letter, unlike the other fields, matching the sample key. Its
     * accessors are still named getItemNum and setItemNum.
     */
    public String ItemNum;
    public String propagandaImage;
    public String isMore;
    public String isPreferential;
    /**
     * selfSupport is an int, so an absent value reads as 0, the same as the sample.
     */
    public int selfSupport;
    /**
     * goodsList is null until set, and its getter returns the same list reference the setter
     * received.
     */
    public List<GoodsListEntity> goodsList;
    /**
     * isFilterAuthority is a string here but an int in the special-page record, so copying it
     * between the two needs conversion.
     */
    public String isFilterAuthority;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getBkArrayRule() {
        return bkArrayRule;
    }

    public String getItemNum() {
        return ItemNum;
    }

    public String getPropagandaImage() {
        return propagandaImage;
    }

    public String getIsMore() {
        return isMore;
    }

    public String getIsPreferential() {
        return isPreferential;
    }

    public int getSelfSupport() {
        return selfSupport;
    }

    public List<GoodsListEntity> getGoodsList() {
        return goodsList;
    }

    public String getIsFilterAuthority() {
        return isFilterAuthority;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setBkArrayRule(String bkArrayRule) {
        this.bkArrayRule = bkArrayRule;
    }

    public void setItemNum(String ItemNum) {
        this.ItemNum = ItemNum;
    }

    public void setPropagandaImage(String propagandaImage) {
        this.propagandaImage = propagandaImage;
    }

    public void setIsMore(String isMore) {
        this.isMore = isMore;
    }

    public void setIsPreferential(String isPreferential) {
        this.isPreferential = isPreferential;
    }

    public void setSelfSupport(int selfSupport) {
        this.selfSupport = selfSupport;
    }

    public void setGoodsList(List<GoodsListEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public void setIsFilterAuthority(String isFilterAuthority) {
        this.isFilterAuthority = isFilterAuthority;
    }
}
