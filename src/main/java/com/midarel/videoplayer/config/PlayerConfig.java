package com.midarel.videoplayer.config;

import android.util.SparseArray;

import com.midarel.videoplayer.player.SysMediaPlayer;

/**
 * Settings shared by every player of the app: the decoders it knows (plan 0 is Android's own
 * MediaPlayer; IjkPlayer.init adds plan 100), which of them a new player uses, and whether
 * players report network changes to their receivers.
 */
public final class PlayerConfig {

    public static final int DEFAULT_PLAN_ID = 0;

    /**
     * SparseArray is not thread safe, which is why every access below is synchronized on the
     * class.
     */
    private static final SparseArray<DecoderPlan> sPlans = new SparseArray<>();
    private static int sDefaultPlanId = DEFAULT_PLAN_ID;
    private static boolean sUseDefaultNetworkEventProducer = false;

    static {
        // Plan 0 is always present and put can only replace it, so getDefaultPlan never returns
        // null.
        addDecoderPlan(new DecoderPlan(DEFAULT_PLAN_ID, SysMediaPlayer.class.getName(), "MediaPlayer"));
    }

    private PlayerConfig() {
    }

    /**
     * A plan with an id already present replaces the earlier one.
     */
    public static synchronized void addDecoderPlan(DecoderPlan plan) {
        sPlans.put(plan.getIdNumber(), plan);
    }

    public static synchronized DecoderPlan getPlan(int planId) {
        return sPlans.get(planId);
    }

    public static synchronized boolean isLegalPlanId(int planId) {
        return sPlans.get(planId) != null;
    }

    /**
     * The decoder of players made from now on. An id no plan was added for is kept, and players
     * then fall back to plan 0 until the plan is added.
     */
    public static synchronized void setDefaultPlanId(int planId) {
        sDefaultPlanId = planId;
    }

    public static synchronized int getDefaultPlanId() {
        return sDefaultPlanId;
    }

    /**
     * Example: default id 100 before IjkPlayer.init gives plan 0; after it, plan 100.
     */
    public static synchronized DecoderPlan getDefaultPlan() {
        DecoderPlan plan = sPlans.get(sDefaultPlanId);
        return plan != null ? plan : sPlans.get(DEFAULT_PLAN_ID);
    }

    /** With true, each player watches the network and sends "network_state" to its receivers. */
    public static synchronized void setUseDefaultNetworkEventProducer(boolean use) {
        sUseDefaultNetworkEventProducer = use;
    }

    public static synchronized boolean isUseDefaultNetworkEventProducer() {
        return sUseDefaultNetworkEventProducer;
    }
}
