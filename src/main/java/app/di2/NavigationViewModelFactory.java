package app.di2;

import a6.g0_2;
import androidx.lifecycle.y0_2;
import ui.home.HomeViewModel;

/**
 * Passes the HomeViewModel class and the incoming parameters on unchanged, then casts the result
 * to androidx.lifecycle.y0_2.
 */
public final class NavigationViewModelFactory extends q5.j_2 implements p5.p_2 {
    public static final NavigationViewModelFactory instance = new NavigationViewModelFactory();

    public NavigationViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object it) {
        w7.a_2 $this$factory = (w7.a_2) receiver;
        t7.a_2 p = (t7.a_2) it;
        g0_2.f($this$factory, "$this$factory");
        g0_2.f(p, "it");
        return (y0_2) q7.b_2.c($this$factory, q5.u_2.a(HomeViewModel.class), p);
    }
}
