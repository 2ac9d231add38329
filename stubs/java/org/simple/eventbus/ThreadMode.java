// Stand-in for AndroidEventBus (org.simple:androideventbus), which no reachable registry serves:
// the threads a subscriber can be called on.
package org.simple.eventbus;

public enum ThreadMode {
    MAIN, POST, ASYNC
}
