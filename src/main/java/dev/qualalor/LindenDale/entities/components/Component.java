/*
 * Base for per-update behaviours, which Entity.update runs in insertion order.
 */
package dev.qualalor.LindenDale.entities.components;

public abstract class Component {
    public abstract void execute();
}
