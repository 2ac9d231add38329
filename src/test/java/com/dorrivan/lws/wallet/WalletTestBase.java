package com.dorrivan.lws.wallet;

import org.junit.Before;

import backend.Backend;
import backend.WalletEndpoints;
import testsupport.AppTest;

/** A logged-in user and the wallet's store on the backend stand-in for each wallet test. */
public abstract class WalletTestBase extends AppTest {

    protected WalletEndpoints.Store store;
    protected Backend.User user;

    @Before
    public void walletSetUp() {
        store = (WalletEndpoints.Store) backend.state.get("wallet");
        user = backend.newUser("13800138000", "x", null);
        backend.login(user);
        as(user);
    }
}
