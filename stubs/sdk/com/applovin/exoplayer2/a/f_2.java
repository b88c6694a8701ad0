// Stand-in for Firebase Messaging's continuation (R8 name, folded into this package): kind 11 turns
// a fallback bind into result 403 (fell back to binding the service).
package com.applovin.exoplayer2.a;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class f_2 implements Continuation<Object, Integer> {
    public final int c;

    public f_2(int c) {
        this.c = c;
    }

    @Override
    public Integer then(Task<Object> task) {
        return 403;
    }
}
