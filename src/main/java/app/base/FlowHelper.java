package app.base;

import a6.o0_2;

import f5.g_2;

import p5.p_2;
import p5.q_2;

public abstract class FlowHelper {
    // Default-argument bridge: when bit 0 of mask is set, the default context replaces the given one.
    public static Object runWithContext$default(FlowHelper helper, i5.f_2 context, q_2 callback, p_2 block, i5.d_2 continuation, int mask, Object marker) {
        // Only bit 0 of mask is consulted. The block always runs inside a new
        // RepositoryResultContextCoroutine.
        return g_2.E((mask & 1) != 0 ? o0_2.b : context, new RepositoryResultContextCoroutine(block, null, null), continuation);
    }
}
