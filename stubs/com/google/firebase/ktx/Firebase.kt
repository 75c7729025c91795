// Stand-in for firebase-common-ktx's Firebase object (the receiver of the ktx extensions); Firebase is not served.
package com.google.firebase.ktx

object Firebase
