// Stand-in for android-youtube-player 10.x PlayerUiController (not served), with the caller's minified chain members
// (v, n, j, c, r, t, p: show/hide switches whose real names are uncertain, see library-map 3.22; d = getMenu).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlayerUiController {
    private final Map<String, Boolean> shown = new HashMap<>();
    private final List<String> menuItems = new ArrayList<>();

    private PlayerUiController set(String control, boolean show) {
        shown.put(control, show);
        return this;
    }

    public PlayerUiController v(boolean show) {
        return set("v", show);
    }

    public PlayerUiController n(boolean show) {
        return set("n", show);
    }

    public PlayerUiController j(boolean show) {
        return set("j", show);
    }

    public PlayerUiController c(boolean show) {
        return set("c", show);
    }

    public PlayerUiController r(boolean show) {
        return set("r", show);
    }

    public PlayerUiController t(boolean show) {
        return set("t", show);
    }

    public PlayerUiController p(boolean show) {
        return set("p", show);
    }

    /** getMenu: the titles of the player's menu items (none are added here). */
    public List<String> d() {
        return menuItems;
    }
}
