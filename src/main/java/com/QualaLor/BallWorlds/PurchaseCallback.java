/*
 * Turns billing results into on-screen messages through GameActivity.showMessage. A purchase
 * produces a message only when the product is owned and its SKU matches premiumSku or godmodeSku,
 * ignoring case. For an error, its code picks a localized label that is joined with the detail
 * text. showMessage does nothing while MenuScene.shopScene is null, so these messages appear only
 * once a shop scene exists.
 */
package com.QualaLor.BallWorlds;

import com.QualaLor.BallWorlds.g.BillingCallback;
import com.QualaLor.BallWorlds.g.Product;

class PurchaseCallback implements BillingCallback {
	final private GameActivity activity;

	PurchaseCallback(GameActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onProductPurchased(Product product) {
       // Products that are not owned, and owned products with any other SKU, produce no message.
       if (product.owned) {
           if (product.sku.equalsIgnoreCase(activity.premiumSku)) {
               activity.showMessage(AppContext.getString(R.string.buy_premium_complete));
           }
           else if (product.sku.equalsIgnoreCase(activity.godmodeSku)) {
               activity.showMessage(AppContext.getString(R.string.buy_godmode_complete));
           }
       }
    }

	@Override
    public void onBillingError(com.a.a.a.a.k error, String msg) {
        // use error codes to present specific purchase error messages
        String errCode;

        // Each listed value of error.a() maps to a string resource. A value with no case, such as
        // 2, falls back to error.toString().
        switch (error.a()) {
            case 1:
                errCode = AppContext.getString(R.string.purchase_error_BILLING_CANCELED);
                break;
            case 3:
                errCode = AppContext.getString(R.string.purchase_error_BILLING_BILLING_UNAVAILABLE);
                break;
            case 4:
                errCode = AppContext.getString(R.string.purchase_error_BILLING_ITEM_UNAVAILABLE);
                break;
            case 5:
                errCode = AppContext.getString(R.string.purchase_error_BILLING_DEVELOPER_ERROR);
                break;
            case 6:
                errCode = AppContext.getString(R.string.purchase_error_BILLING_ERROR);
                break;
            case 7:
                errCode = AppContext.getString(R.string.purchase_error_BILLING_ITEM_ALREADY_OWNED);
                break;
            case 8:
                errCode = AppContext.getString(R.string.purchase_error_BILLING_ITEM_NOT_OWNED);
                break;
            case -1000:
                errCode = AppContext.getString(R.string.purchase_error_IAP_ERROR_BASE);
                break;
            case -1001:
                errCode = AppContext.getString(R.string.purchase_error_IAP_REMOTE_EXCEPTION);
                break;
            case -1002:
                errCode = AppContext.getString(R.string.purchase_error_IAP_BAD_RESPONSE);
                break;
            case -1003:
                errCode = AppContext.getString(R.string.purchase_error_IAP_VERIFICATION_FAILED);
                break;
            case -1004:
                errCode = AppContext.getString(R.string.purchase_error_IAP_SEND_INTENT_FAILED);
                break;
            case -1005:
                errCode = AppContext.getString(R.string.purchase_error_IAP_USER_CANCELLED);
                break;
            case -1006:
                errCode = AppContext.getString(R.string.purchase_error_IAP_UNKNOWN_PURCHASE_RESPONSE);
                break;
            case -1008:
                errCode = AppContext.getString(R.string.purchase_error_IAP_UNKNOWN_ERROR);
                break;
            default:
                errCode = error.toString();
        }

        // Example: label "X" and msg "Y" give "X:\nY", so the label sits on one line and the
        // detail on the next.
        String errMessage = errCode + ":\n" + msg;
        // display error message onscreen
        activity.showMessage(errMessage);
    }
}
