// Stand-in for the value that a success continuation hands on (package d4).
package d4

class h_2
