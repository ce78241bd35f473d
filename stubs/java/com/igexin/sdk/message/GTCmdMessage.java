// Stand-in for the Getui push SDK (not served by any registry): the result of a push command (the app reads nothing of it).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
