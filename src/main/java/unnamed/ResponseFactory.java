/*
 * Factory contract that builds a StateController from a flow, a composer and an integer id.
 */
package unnamed;

public interface ResponseFactory {

    StateController createResponse(ActionFlow flow, Composer state, int id);
}
