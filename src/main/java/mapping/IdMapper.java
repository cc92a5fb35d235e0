/*
 * Interface that maps a Long id to an untyped object.
 */
package mapping;

public interface IdMapper {
    Object map(Long id);
}
