package com.midarel.videoplayer.config;

/**
 * A decoder the player can use: its plan id, the IPlayer class that wraps it (made with its
 * no-argument constructor) and a short description.
 */
public class DecoderPlan {

    /**
     * The key under which PlayerConfig stores the plan; adding another plan with the same id
     * replaces this one.
     */
    private final int idNumber;
    /**
     * Fully qualified class name, as Class.getName gives it.
     */
    private final String classPath;
    private final String desc;

    public DecoderPlan(int idNumber, String classPath, String desc) {
        this.idNumber = idNumber;
        this.classPath = classPath;
        this.desc = desc;
    }

    public int getIdNumber() {
        return idNumber;
    }

    public String getClassPath() {
        return classPath;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "DecoderPlan{id=" + idNumber + ", class=" + classPath + ", desc=" + desc + "}";
    }
}
