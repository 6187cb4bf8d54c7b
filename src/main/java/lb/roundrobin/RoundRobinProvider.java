/*
 * a wraps the helper in a RoundRobinLoadBalancer, and b supplies the name round_robin. e ignores
 * the raw config and always returns a result built from "no service config". c returns 5 and d
 * returns true.
 */
package lb.roundrobin;

import d4.i0_2;
import d4.j0_2;
import d4.q0_2;

import java.util.Map;

/** Provider for {@link RoundRobinLoadBalancer}. */
public final class RoundRobinProvider extends j0_2 {

  public static final int DEFAULT_PRIORITY = 0;

  @Override
  public q0_2.c_2 e(Map<String, ?> rawConfig) {
    return new q0_2.c_2("no service config");
  }

  @Override
  public i0_2 a(i0_2.d_2 helper) {
    return new RoundRobinLoadBalancer(helper);
  }

  @Override
  public int c() {
    return 5;
  }

  @Override
  public boolean d() {
    return true;
  }

  @Override
  public String b() {
    return "round_robin";
  }
}
