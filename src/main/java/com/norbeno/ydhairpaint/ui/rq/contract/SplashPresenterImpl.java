/*
 * Runs startup prefetching from its constructor. It initializes server time, requests app config,
 * refreshes the VIP end time through VipManager, fetches hair types when none are cached locally,
 * and prequeries photos. Creating the presenter alone starts all of this work.
 */
package com.norbeno.ydhairpaint.ui.rq.contract;

import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.ydhairpaint.ui.config.AppConfigManager;
import com.norbeno.ydhairpaint.ui.contract.PhotoPresenterImpl;
import com.norbeno.ydhairpaint.ui.contract.TryHairSexPresenterImpl;
import com.norbeno.ydhairpaint.ui.rq.helper.vip.VipManager;
import com.norbeno.ydhairpaint.ui.utils.ServerTimeUtils;

import isay.bmoblib.bmob.BCommonListener;
import isay.bmoblib.hair.GreenDaoHelper;
import isay.bmoblib.hair.TryHairHelper;
import isay.bmoblib.hair.TryHairType;

import java.util.List;

public class SplashPresenterImpl
		extends MvpPresenter<SplashContract.IView>
		implements SplashContract.IPresenter {

	public SplashPresenterImpl(SplashContract.IView view) {
		super(view);
		ServerTimeUtils.initServerTimeMs();

		//获取配置
		AppConfigManager.getConfigByType();
		AppConfigManager.queryConfig();
		//获取会员信息
		VipManager.getVipEndTimeByServer(null);
		List<TryHairType> tryHairTypes = GreenDaoHelper.getInstance().getHairType();
		// The remote query runs only when the local GreenDao cache has no hair types. Its first
		// type then seeds TryHairSexPresenterImpl's prequery, and failures are ignored.
		if (tryHairTypes == null || tryHairTypes.size() == 0) {
			TryHairHelper.queryTryHairType(new BCommonListener<List<TryHairType>>() {
				@Override public void onSuccess(List<TryHairType> bean) {
					if (bean != null && bean.size() > 0) {
						TryHairSexPresenterImpl.preQueryData(bean.get(0).getType());
					}
				}

				@Override public void onFailed(String msg) {
				}
			});
		}
		PhotoPresenterImpl.preQueryPhoto();
	}

}
