package com.torvelio.gongjianwang.event;

/**
 * EventBus message: the flag says what changed (1 logout, 2 login, 3 profile or points, 4 wallet, 5 counters,
 * 6 re-listed, 7 taken down, 8 gold recharge, 9 membership, 10 subscription, 11 released, 12 location).
 */
public class EventBean {
    private byte flag;

    /**
     * Takes a byte, so an int literal needs a cast, as in new EventBean((byte) 2).
     */
    public EventBean(byte flag) {
        this.flag = flag;
    }

    public byte getFlag() {
        return flag;
    }
}
