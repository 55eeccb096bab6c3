/*
 * Read-only home page payload for one project and its city, holding four lists of banners, blocks,
 * goldens and store info entries.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;
import java.util.List;

public class HomePageDetailEntity implements Serializable {
    private String projectId;
    private String belongCityId;
    /**
     * The lists are never initialised in this class, so any of them may be null, and callers
     * should check before iterating.
     */
    private List<HomePageBannersEntity> homePageBanners;
    private List<HomePageBlocksEntity> homePageBlocks;
    private List<HomePageGoldensEntity> homePageGoldens;
    private List<StoreInfoVosEntity> storeInfoVos;

    public String getProjectId() {
        return projectId;
    }

    public String getBelongCityId() {
        return belongCityId;
    }

    public List<HomePageBannersEntity> getHomePageBanners() {
        return homePageBanners;
    }

    public List<HomePageBlocksEntity> getHomePageBlocks() {
        return homePageBlocks;
    }

    public List<HomePageGoldensEntity> getHomePageGoldens() {
        return homePageGoldens;
    }

    public List<StoreInfoVosEntity> getStoreInfoVos() {
        return storeInfoVos;
    }
}
