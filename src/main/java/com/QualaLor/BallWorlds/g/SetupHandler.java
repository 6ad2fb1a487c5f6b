/*
 * If result.c() is false, stores the result, which makes isSetupOk block later purchases, and
 * reports the error. Otherwise it passes setupListener on to iabHelper.
 */
package com.QualaLor.BallWorlds.g;

class SetupHandler implements com.a.a.a.a.i {
	final BillingHelper billing;

	SetupHandler(BillingHelper billingHelper) {
		billing = billingHelper;
	}

	@Override
	public void a(com.a.a.a.a.k result) {
		if (!result.c()) {
			// Oh noes, there was a problem.
			billing.setupResult = result;
			billing.setupFinished = true;
			billing.setupSuccessful = false;
			billing.callback.onBillingError(result, "Problem setting up in-app billing: ");
			return;
		}
		
		billing.iabHelper.a(false, billing.setupListener);

	}

}
