// Stands in for Play Billing's Purchase: the purchase as JSON (c) and its product ids (a()).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    public List<String> a() {
        return c.has("productId") ? Collections.singletonList(c.optString("productId")) : Collections.emptyList();
    }
}
