/*
 * Extends CommonView for a paged MyFavoriteEntity list with its page number, a code-and-message
 * error, and removal of a single item.
 */
package com.evlenor.bigplus.request;

import com.evlenor.bigplus.base.mvp.CommonView;
import com.evlenor.bigplus.entity.house.MyFavoriteEntity;

import java.util.List;

public interface FavoriteView extends CommonView {
    void showFavorites(List<MyFavoriteEntity> favoriteEntities, boolean hasMore, int page);

    void showFavoriteError(String code, String message);

    void removeFavoriteItem(MyFavoriteEntity myFavoriteEntity);
}
