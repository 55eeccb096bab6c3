/*
 * Holds one house or room entry of a rent listing: names and headings, building, block and house
 * ids, location and address, rent, tags, VR links, a promotion window, view counts, room counts
 * and type, area, status, distribution and reminder flags, price bounds and a serial number.
 */
package com.evlenor.bigplus.entity.house;

import com.evlenor.bigplus.entity.service.Tag;

import java.io.Serializable;
import java.util.List;

public class RentListData implements Serializable {
    public String showName;
    public String name;
    public String roomName; //房间名称
    public long houseId;
    public String mainHeading;

    public String subHeading;
    public long buildId;
    public String buildName;
    public long blockId;
    public String leaseType;
    public String cityCode;
    public double longitude;
    public double latitude;
    public String rentAmountDemand;
    public String orientation; //朝向

    public String tagCodes;
    public String vrPictureUrl;
    public String vrUrl;
    /**
     * payNum and area are floats, so fractional values fit, while houseNum, hallNum and toiletNum
     * are ints.
     */
    public float payNum;

    public long startingTime; //开始时间
    public long endTime; //结束时间
    public long currentDate; //当前时间
    public String looking;
    public String looked;

    /**
     * 封面图
     */
    public String imagePath;

    /**
     * houseEntrustId sits beside houseId, id and roomId; each is a primitive long that reads 0
     * when unset.
     */
    public long houseEntrustId; //房源id 和 房间id ===> 信息房源编号

    public String countyCode;//县区编码
    public String regionCode;

    public String houseAddress;

    /**
     * tagList holds Tag objects, while tagCodes, tagNames and cTag keep tags as plain strings.
     */
    public List<Tag> tagList;
    public String discount;
    public String bargainPrice;
    public String distance;

    public long id;
    public long roomId;

    public String ruleDescription;

    /**
     * 房源参数
     * 室
     */
    public int houseNum;
    /**
     * 厅
     */
    public int hallNum;
    /**
     * 卫
     */
    public int toiletNum;

    public String houseType; //房型说明
    public String houseTypeName;
    public String decorateType;

    public String sex;
    public String status;
    public float area;
    public String source;
    /**
     * 标签
     */
    public String tagNames;
    /**
     * isDistributed and isRemind are ints rather than booleans, so they read 0 when unset.
     */
    public int isDistributed;
    public int isRemind;
    public String roomType;
    public long putawayDate;
    public int betNum;
    /**
     * The price bounds are doubles that read 0.0 when unset, while rentAmountDemand is text.
     */
    public double maxPrice;
    public double minPrice;
    public String transactionType;
    public long houseTypeId;
    public long serialNumber;
    public String cTag;
}
