// Stand-in of Firebase Instance ID's InstanceIdResult (firebase-iid): the push token that the
// FirebaseInstanceId stand-in made.
package com.google.firebase.iid

class InstanceIdResult(val token: String)
