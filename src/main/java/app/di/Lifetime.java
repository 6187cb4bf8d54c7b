/*
 * Lists three lifetime kinds, and no behavior is attached to them here.
 */
package app.di;

public enum Lifetime {
    Singleton,
    Factory,
    Scoped
}
