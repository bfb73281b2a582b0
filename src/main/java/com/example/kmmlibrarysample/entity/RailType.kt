package com.example.kmmlibrarysample.entity

/**
 * The rail a catalogue uri asks for; the entry name is the uri's path segment (see parseUri).
 */
enum class RailType {
    Movies,
    TVShows,
    MoviesAndTVShows,
    CustomRail,
    CustomRailSVod,
    ContinueWatching,
    PPV,
    ChannelFavorites,
    VODFavorites,
    BecauseYouWatched,
    YouMightLike,
    TVChannels,
    CatchupItems,
    CatchupCustomizedContent,
    RecentlyAired,
    Events,
    Packages,
    UpcomingChannelEvent,
    Purchases,
    SVODPackages,
    Trending,
    Reminders,
}
