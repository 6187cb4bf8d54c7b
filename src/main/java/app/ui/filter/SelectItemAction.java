package app.ui.filter;

import a6.g0_2;

import app.phrase.ApplicationItem;

import com.prirolio.new_base.ui.blacklist.SelectBlacklistActivity;

public final class SelectItemAction extends q5.j_2 implements p5.l_2 {
  public final SelectBlacklistActivity activity;

  public SelectItemAction(SelectBlacklistActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object object) {
    ApplicationItem applicationItem = (ApplicationItem) object;
    g0_2.f(applicationItem, "item");
    // BlockAppAndFinish is launched with mask 3, so defaults are used for the first two arguments.
    // invoke returns before the item is blocked.
    f5.g_2.t(i0.d_2.h(this.activity), null, null, new BlockAppAndFinish(this.activity, applicationItem, null), 3, null);
    return e5.l_2.a;
  }
}
