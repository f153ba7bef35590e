package app.inject;

/**
 * Built by SwitchingProvider id 0, which passes itself in as the factory.
 */
public final class ComponentHolder {

    public final SwitchingProvider factory;
    
    public ComponentHolder(SwitchingProvider factory) {
        this.factory = factory;
    }
}
