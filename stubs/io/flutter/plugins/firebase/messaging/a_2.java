// Stand-in for the messaging plugin's background service.
package io.flutter.plugins.firebase.messaging;

public class a_2 {
}
