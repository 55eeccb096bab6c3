/*
 * Maps backend status and type codes, passed as strings, to Chinese display labels and to one of
 * three colours parsed once when the class loads. Unknown codes and null fall back to a generic
 * label for the type names, an empty string for the status texts and grey for the colours. The
 * contract colour is chosen through isPendingStatus and isActiveStatus.
 */
package com.evlenor.bigpluslib.utils;

import android.graphics.Color;

/** Labels and colours of the status codes of contracts, loans, applications and evaluations. */
public class StatusMapper {
    private static final int GREY = Color.parseColor("#999999");
    private static final int ORANGE = Color.parseColor("#FF8A00");
    private static final int GREEN = Color.parseColor("#36B37E");

    /** Evaluation types: 1005464 payment, 1005465 repair, 1005466 complaint/proposal. */
    public static String getServiceTypeName(String type) {
        // Calling equals on the constant lets a null type fall through to the generic label
        // instead of throwing.
        if ("1005464".equals(type)) {
            return "缴费服务";
        } else if ("1005465".equals(type)) {
            return "报修服务";
        } else if ("1005466".equals(type)) {
            return "投诉建议服务";
        }
        return "服务";
    }

    public static String getEvaluationTypeName(String type) {
        if ("1005464".equals(type)) {
            return "缴费评价";
        } else if ("1005465".equals(type)) {
            return "报修评价";
        } else if ("1005466".equals(type)) {
            return "投诉建议评价";
        }
        return "服务评价";
    }

    /** Installment loan status 1-8. */
    public static String getLoanStatusText(String status) {
        // A switch on a null String would throw NullPointerException, so null is mapped to "",
        // which reaches default and returns an empty label.
        switch (status == null ? "" : status) {
            case "1": return "待申请";
            case "2": return "审核中";
            case "3": return "审核未通过";
            case "4": return "待签约";
            case "5": return "待付款";
            case "6": return "已作废";
            case "7": return "还款中";
            case "8": return "已逾期";
            default: return "";
        }
    }

    /** Contract status: "1" pending signature, "2" in force, "3" ended, "4" cancelled. */
    public static boolean isPendingStatus(String status) {
        return "1".equals(status);
    }

    public static boolean isActiveStatus(String status) {
        return "2".equals(status);
    }

    public static String getProcessStateText(String status) {
        switch (status == null ? "" : status) {
            case "1": return "待签约";
            case "2": return "履行中";
            case "3": return "已退租";
            case "4": return "已作废";
            default: return "";
        }
    }

    public static int getProcessStateColor(String status) {
        // Pending "1" is orange and in-force "2" green; ended, cancelled, unknown codes and null
        // are grey.
        return isPendingStatus(status) ? ORANGE : isActiveStatus(status) ? GREEN : GREY;
    }

    /** Complaint/proposal status 1-6. */
    public static String getApplyStatusText(String status) {
        switch (status == null ? "" : status) {
            case "1": return "待受理";
            case "2": return "处理中";
            case "3": return "已撤销";
            case "4": return "待评价";
            case "5": return "已评价";
            case "6": return "已回复";
            default: return "";
        }
    }

    public static int getApplyStatusColor(String status) {
        // Codes 1, 2 and 4 are orange; all other codes, including 3, 5, 6 and null, are grey.
        return "1".equals(status) || "2".equals(status) || "4".equals(status) ? ORANGE : GREY;
    }
}
