/*
 * Maps one value using a config object, as MappingCollector calls it.
 */
package prefs;

public interface Source {
    Object map(config.Config config, Object value);
}
