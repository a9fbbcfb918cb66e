// Stand-in for an internal message class of the Firebase messaging SDK (shortened name kept): an event's payload.
package fa;

public class Message {
}
