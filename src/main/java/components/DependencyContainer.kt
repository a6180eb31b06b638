package components

// The container that the component runtime hands to a factory.
interface DependencyContainer
