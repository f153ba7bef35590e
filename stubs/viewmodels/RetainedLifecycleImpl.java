// Stand-in for Hilt's RetainedLifecycleImpl, which the retained component provides.
package viewmodels;

/**
 * Empty here, unlike Hilt's class, which keeps on-cleared listeners.
 */
public final class RetainedLifecycleImpl {
}
