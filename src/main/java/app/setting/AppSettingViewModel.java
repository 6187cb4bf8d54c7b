package app.setting;

import a6.g0_2;
import appsetting.AppSettingRepository;
import app.base.BaseViewModel;

/**
 * Holds the AppSettingRepository given at construction. The reference is final and never replaced.
 */
public final class AppSettingViewModel extends BaseViewModel {
    public final AppSettingRepository appSettingRepository;

    public AppSettingViewModel(AppSettingRepository appSettingRepository) {
        super();
        g0_2.f(appSettingRepository, "appSettingRepository");
        this.appSettingRepository = appSettingRepository;
    }
}
