// Stand-in for the media library's load event info (package p0).
package p0

class r_2
