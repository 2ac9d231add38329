package com.dorrivan.lws.settings;

import com.dorrivan.lws.R;
import com.dorrivan.lws.account.AccountTestBase;
import com.dorrivan.lws.activity.MainActivity;
import com.dorrivan.lws.fragment.MineFragment;

import app.util.SpUtils;
import backend.Backend;

/** A logged-in worker on the Mine tab, whose profile has arrived. */
public abstract class SettingsTestBase extends AccountTestBase {

    protected Backend.User user;
    protected MainActivity main;
    protected MineFragment mine;

    protected MineFragment mineTab() throws Exception {
        user = loggedIn("13912345678", "abc123");
        main = open(MainActivity.class);
        tap(main, R.id.rel_mine);
        mine = main.mineFragment;
        mine.setRefreshing(true);
        waitFor(() -> !SpUtils.getString(app, "inviteCode").isEmpty());
        return mine;
    }

    /** Taps an entry of the Mine tab. */
    protected void tapMine(int id) throws Exception {
        tap(mine.getView().findViewById(id));
    }
}
