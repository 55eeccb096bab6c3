/*
 * Loads the signed-in user's contracts page by page for OccupancyContractView and keeps a
 * selection index into them. refresh starts at page 1 and loadNextPage continues after the last
 * page that loaded. Stale replies are dropped, and each accepted reply replaces or extends the
 * list. When filterValid is set, the list is then cut down to active contracts. The label and
 * selection getters read whatever list is current, so their indexes follow the last successful
 * load.
 */
package com.evlenor.bigplus.presenter;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.OccupancyContractEntity;
import com.evlenor.bigplus.view.OccupancyContractView;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.StatusMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OccupancyContractModel {
    private OccupancyContractView view;
    private List<OccupancyContractEntity> contracts;
    /**
     * Index into contracts used by the selection getters; it defaults to 0 and is not checked
     * against the list size.
     */
    private int selectedIndex;
    private int page = 1;
    private int lastPage = 1;
    private int pageSize = 10;
    /**
     * When true, each successful page keeps only the contracts whose status
     * StatusMapper.isActiveStatus accepts.
     */
    private boolean filterValid;

    public OccupancyContractModel(OccupancyContractView view) {
        this(view, false);
    }

    public OccupancyContractModel(OccupancyContractView view, boolean filterValid) {
        this.view = view;
        this.filterValid = filterValid;
        contracts = new ArrayList<>();
    }

    /**
     * Requests the page after lastPage; tag is passed to HttpClient in the position where the
     * other models pass a token.
     */
    public void loadNextPage(Object tag) {
        page = lastPage + 1;
        requestContracts(tag);
    }

    private void requestContracts(Object tag) {
        Map<String, Object> params = new HashMap<>();
        // AppApplication.userData must already be set, because its id is read while the request is
        // being built.
        params.put("userId", AppApplication.userData.getId());
        params.put("pagesize", pageSize);
        params.put("page", page);
        params.put("contractStatus", "APP");
        // Captures the page number for the staleness check in the callback.
        final int requestPage = page;

        HttpClient.request(ApiUrls.getHost() + ApiUrls.newContractList, tag, params, new HttpCallback<ListResponse<OccupancyContractEntity>>() {
            @Override
            public void onError(String code, String msg) {
                view.onLoadFail(code, msg);
            }

            @Override
            public void onSuccess(ListResponse<OccupancyContractEntity> response, Call call, Response response2) {
                // Ignores a reply whose page has since been replaced by a newer refresh or
                // loadNextPage call.
                if (requestPage != page) {
                    return;
                }
                if (response.rows == null) {
                    response.rows = new ArrayList<>();
                }
                if (page == 1) {
                    contracts = response.rows;
                } else {
                    contracts.addAll(response.rows);
                }
                // The filter runs over the whole accumulated list and replaces it, so the next
                // page is appended to the already-filtered contracts.
                if (filterValid) {
                    List<OccupancyContractEntity> validList = new ArrayList<>();
                    for (OccupancyContractEntity contract : contracts) {
                        if (StatusMapper.isActiveStatus(contract.getStatus())) {
                            validList.add(contract);
                        }
                    }
                    contracts = validList;
                }
                // Whether more pages may follow is judged from the unfiltered row count: with
                // pageSize 10, a page of 10 rows of which 4 are active shows 4 and still reports
                // more.
                view.showOccupancyContracts(contracts, response.rows.size() >= pageSize, page == 1);
                lastPage = page;
            }
        });
    }

    public void refresh(Object tag) {
        page = 1;
        requestContracts(tag);
    }

    /**
     * Builds one label per contract in the same order as contracts, so label i matches contract i;
     * a new list is built on each call.
     */
    public ArrayList<String> getHouseNames() {
        ArrayList<String> houseNames = new ArrayList<>();
        for (OccupancyContractEntity contract : contracts) {
            if ("1".equals(contract.getRentType())) {
                // rent type "1": full house name only
                houseNames.add(String.valueOf(contract.getHouseFullName()));
            } else {
                // other rent types: house name + room names
                houseNames.add(String.valueOf(contract.getHouseFullName() + " " + contract.getRoomNames()));
            }
        }
        return houseNames;
    }

    /**
     * Affects the next request and the more-pages check; call it before refresh for it to apply
     * from the first page.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public OccupancyContractEntity getSelectedContract() {
        // Throws IndexOutOfBoundsException when selectedIndex is outside the current list, for
        // example after a refresh returns fewer contracts.
        return contracts.get(selectedIndex);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedHouseName() {
        // Rebuilds every label in order to read one, relying on labels and contracts sharing the
        // same indexes.
        return getHouseNames().get(selectedIndex);
    }
}
