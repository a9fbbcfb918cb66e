package home

/**
 * Set while the favourites page shows its list, so that a favourite added elsewhere reloads it.
 */
class FavoritesRefresher(@JvmField val target: FavoritesPage)
