package model

// A type made of other types; a descriptor of such a type gets a composite view.
class CompositeType
