// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class Entity {
    private static int lastId;
    private final int id = ++lastId;
    public Entity vehicle;
    public float yRot;
    public Vec3 deltaMovement = Vec3.ZERO;
    public int getId() {
        return id;
    }
    public Vec3 position() {
        // Always ZERO here; Minecraft returns the entity's position.
        return Vec3.ZERO;
    }
    public float getYRot() {
        return yRot;
    }
    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }
    public Vec3 getLookAngle() {
        // Pitch is ignored here; Minecraft's look angle also tilts with xRot.
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw), 0, Math.cos(yaw));
    }
    public Entity getVehicle() {
        return vehicle;
    }
}
