/*
 * A flow collector that maps each emitted value through source with config, then forwards the
 * result and the same continuation downstream, returning whatever downstream's emit returns.
 */
package prefs;

public class MappingCollector implements flows.Flow {
    final flows.Flow downstream;
    final config.Config config;
    final Source source;

    public MappingCollector(flows.Flow downstream, config.Config config, Source source) {
        this.downstream = downstream;
        this.config = config;
        this.source = source;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        return downstream.emit(source.map(config, value), continuation);
    }
}
