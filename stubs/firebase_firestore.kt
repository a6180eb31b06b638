// Stand-in for the Firebase document store's entry point.
package com.google.firebase.firestore

class FirebaseFirestore
