/*
 * Immutable result of a VIP status query: success and VIP flags, an end date, days remaining, a
 * purchase QR value, two customer-service contacts and an error. The only constructor takes a mask
 * that swaps selected arguments for defaults. equals, hashCode and toString cover all eight
 * fields.
 */
package app.api;

import app.ui.ViewFactory;
import app.util.HashUtils;
import app.util.KotlinHelpers;

/**
 * VIP状态响应
 */
public final class VipStatusResponse {
    public final String customerServicePhone;
    public final String customerServiceWechat;
    public final int daysRemaining;
    public final String error;
    public final boolean isVip;
    public final String purchaseQr;
    public final boolean success;
    public final String vipEndDate;

    // Each set bit of mask replaces the matching argument with its default value
    public VipStatusResponse(boolean success, boolean isVip, String vipEndDate, int daysRemaining, String purchaseQr, String customerServiceWechat, String customerServicePhone, String error, int mask) {
        // The bits map as follows: 2 sets isVip to false, 4 sets vipEndDate to null, 8 sets
        // daysRemaining to 0, and 16, 32, 64 and 128 set purchaseQr, customerServiceWechat,
        // customerServicePhone and error to null. success has no bit, and bit 1 is not read. For
        // example, mask 254 (2+4+8+16+32+64+128) keeps only success and gives false, null, 0 and
        // null for the rest.
        boolean isVipValue = (mask & 2) != 0 ? false : isVip;
        String vipEndDateValue = (mask & 4) != 0 ? null : vipEndDate;
        int daysRemainingValue = (mask & 8) != 0 ? 0 : daysRemaining;
        String purchaseQrValue = (mask & 16) != 0 ? null : purchaseQr;
        String wechatValue = (mask & 32) != 0 ? null : customerServiceWechat;
        String phoneValue = (mask & 64) != 0 ? null : customerServicePhone;
        String errorValue = (mask & 128) != 0 ? null : error;
        this.success = success;
        this.isVip = isVipValue;
        this.vipEndDate = vipEndDateValue;
        this.daysRemaining = daysRemainingValue;
        this.purchaseQr = purchaseQrValue;
        this.customerServiceWechat = wechatValue;
        this.customerServicePhone = phoneValue;
        this.error = errorValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VipStatusResponse)) {
            return false;
        }
        VipStatusResponse vipStatusResponse = (VipStatusResponse) obj;
        // All eight fields take part. Strings go through KotlinHelpers.areEqual, while the flags
        // and daysRemaining compare with ==.
        return this.success == vipStatusResponse.success && this.isVip == vipStatusResponse.isVip && KotlinHelpers.areEqual(this.vipEndDate, vipStatusResponse.vipEndDate) && this.daysRemaining == vipStatusResponse.daysRemaining && KotlinHelpers.areEqual(this.purchaseQr, vipStatusResponse.purchaseQr) && KotlinHelpers.areEqual(this.customerServiceWechat, vipStatusResponse.customerServiceWechat) && KotlinHelpers.areEqual(this.customerServicePhone, vipStatusResponse.customerServicePhone) && KotlinHelpers.areEqual(this.error, vipStatusResponse.error);
    }

    @Override
    public final int hashCode() {
        // Folds success, isVip, vipEndDate, daysRemaining, purchaseQr, customerServiceWechat,
        // customerServicePhone and error in that order, multiplying by 31 at each step; a null
        // string contributes 0.
        int combineBoolean = ViewFactory.combineBoolean(this.isVip, Boolean.hashCode(this.success) * 31, 31);
        String vipEndDate = this.vipEndDate;
        int combineInt = HashUtils.combineInt(this.daysRemaining, (combineBoolean + (vipEndDate == null ? 0 : vipEndDate.hashCode())) * 31, 31);
        String purchaseQr = this.purchaseQr;
        int hashCode = (combineInt + (purchaseQr == null ? 0 : purchaseQr.hashCode())) * 31;
        String wechat = this.customerServiceWechat;
        int hashCode2 = (hashCode + (wechat == null ? 0 : wechat.hashCode())) * 31;
        String phone = this.customerServicePhone;
        int hashCode3 = (hashCode2 + (phone == null ? 0 : phone.hashCode())) * 31;
        String error = this.error;
        return hashCode3 + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists the fields from success to error, the same order the hash uses.
        StringBuilder sb = new StringBuilder("VipStatusResponse(success=");
        sb.append(this.success);
        sb.append(", isVip=");
        sb.append(this.isVip);
        sb.append(", vipEndDate=");
        sb.append(this.vipEndDate);
        sb.append(", daysRemaining=");
        sb.append(this.daysRemaining);
        sb.append(", purchaseQr=");
        sb.append(this.purchaseQr);
        sb.append(", customerServiceWechat=");
        sb.append(this.customerServiceWechat);
        sb.append(", customerServicePhone=");
        sb.append(this.customerServicePhone);
        sb.append(", error=");
        return ViewFactory.finishString(sb, this.error, ")");
    }
}
