/*
 * Aggregates a goods detail response: a status string, goods and first-sku objects, picture and
 * sku lists, and store info. The setters assign the references they receive and the getters return
 * those same references. A caller that changes a returned list therefore changes this entity's
 * list too.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;
import java.util.List;

public class GiftDetailEntity implements Serializable{
    public String status;

    /**
     * These fields are package-private, so code in the same package can bypass the accessors;
     * status alone is public.
     */
    GiftDetailGoodsEntity goods;
    GiftDetailFirstSkuEntity firstSku;
    /**
     * Both lists stay null until set, so callers iterating them must check first.
     */
    List<GiftDetailPicturesEntity> pictures;
    List<GiftDetailFirstSkuEntity> firstSkuList;
    GiftDetailStoreInfoEntity storeInfo;

    public GiftDetailGoodsEntity getGoods() {
        return goods;
    }

    public GiftDetailFirstSkuEntity getFirstSku() {
        return firstSku;
    }

    public List<GiftDetailPicturesEntity> getPictures() {
        return pictures;
    }

    public List<GiftDetailFirstSkuEntity> getFirstSkuList() {
        return firstSkuList;
    }

    public void setGoods(GiftDetailGoodsEntity goods) {
        this.goods = goods;
    }

    public void setFirstSku(GiftDetailFirstSkuEntity firstSku) {
        this.firstSku = firstSku;
    }

    public void setPictures(List<GiftDetailPicturesEntity> pictures) {
        this.pictures = pictures;
    }

    public void setFirstSkuList(List<GiftDetailFirstSkuEntity> firstSkuList) {
        this.firstSkuList = firstSkuList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public GiftDetailStoreInfoEntity getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(GiftDetailStoreInfoEntity storeInfo) {
        this.storeInfo = storeInfo;
    }
}
