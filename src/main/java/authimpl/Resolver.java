/*
 * Holds an app name, a Session and a user object, all fixed at construction.
 */
package authimpl;

public final class Resolver {
    public final String appName;
    public final Session session;
    public final Object user;

    public Resolver(String appName, Session session, Object user) {
        this.appName = appName;
        this.session = session;
        this.user = user;
    }
}
