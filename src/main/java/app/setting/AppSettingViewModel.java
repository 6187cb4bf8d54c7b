/*
 * View model that only holds the AppSettingRepository it is constructed with, rejecting null at
 * construction.
 */
package app.setting;

import kotlin.jvm.internal.Intrinsics;
import appsetting.AppSettingRepository;
import app.base.BaseViewModel;

public final class AppSettingViewModel extends BaseViewModel {
    /**
     * Public and final, so callers read the repository directly from the view model.
     */
    public final AppSettingRepository appSettingRepository;

    public AppSettingViewModel(AppSettingRepository appSettingRepository) {
        super();
        Intrinsics.checkNotNullParameter(appSettingRepository, "appSettingRepository");
        this.appSettingRepository = appSettingRepository;
    }
}
