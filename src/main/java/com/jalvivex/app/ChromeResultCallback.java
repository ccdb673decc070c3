package com.jalvivex.app;

import D1.D_2;

import java.util.Map;

/**
 * Owner must be a RustWebChromeClient; action 0 expects a Map result, any other action an f.a_2.
 */
public final class ChromeResultCallback implements f.b_2, D_2 {
    public final int action;
    public final Object owner;
    public ChromeResultCallback(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }
    @Override
    public void b(Object result) {
        switch (action) {
            case 0: RustWebChromeClient.b((RustWebChromeClient) owner, (Map) result); break;
            default: RustWebChromeClient.d((RustWebChromeClient) owner, (f.a_2) result); break;
        }
    }
}
