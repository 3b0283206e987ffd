package com.valvolia.base_utils.base;

import com.blankj.utilcode.util.UtilsTransActivity;

final class RationaleHandler implements com.blankj.utilcode.util.n.b_2 {
    public static final RationaleHandler INSTANCE = new RationaleHandler();

    @Override
    public final void a(UtilsTransActivity activity, com.blankj.utilcode.util.n.b_2.a_2 rationale) {
        rationale.a(true);
    }
}
