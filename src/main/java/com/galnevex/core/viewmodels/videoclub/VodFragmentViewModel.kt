/*
 * Loads the VOD filters, chooses the active filter, and pages the categories of that filter.
 * getFiltersVod posts LOADING and calls the filters use case. On success it stores and publishes
 * the filters, then initPosition picks the active filter from the saved preference or falls back
 * to the first one. mutableActiveFilterPosition feeds a switchMap, so every new filter, including
 * null, replaces the categories paging source. setActivePosition saves the chosen filter id and
 * posts it, which also rebuilds the category pages. categories only loads while its result has an
 * active observer.
 */
package com.galnevex.core.viewmodels.videoclub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.home.categories.VodCategory
import com.galnevex.common.domain.vod.FilterVod
import com.galnevex.common.domain.vod.VodFilter
import com.galnevex.common.domain.vod.VodParams
import com.galnevex.core.datasource.videoclub.VodDataSourceFactory
import com.galnevex.core.event.Event
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.GetCategoriesVodUseCase
import com.galnevex.core.usecases.GetFiltersVodUseCase
import com.galnevex.core.viewmodels.LifecycleViewModel
import com.galnevex.core.viewmodels.ViewState

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * [LifecycleViewModel] para la obtención de los tipos de filtros, de categorías asociadas a cada uno de
 * filtros y para las acciones que cada vista debe ejecutar
 */
class VodFragmentViewModel(
    private val getFiltersVodUseCase: GetFiltersVodUseCase,
    private val getCategoriesVodUseCase: GetCategoriesVodUseCase,
    private val preferenceService: PreferenceService
) : LifecycleViewModel() {
    /** Establece la escucha de los cambios en el estado de la vista */
    private val mutableState = MutableLiveData<ViewState>()

    /** Información de los filtros del VOD */
    private var mutableFiltersVod = ArrayList<FilterVod>()

    /** Expone si el acceso a los filtros por parte de la vista ya está listo */
    private var mutableFiltersReadyEvent = MutableLiveData<List<FilterVod>>()
    /**
     * The value posted here is the mutableFiltersVod list itself, so later additions to that list
     * are visible through this value too.
     */
    val filtersReadyEvent: LiveData<List<FilterVod>> get() = mutableFiltersReadyEvent

    /** Evento con el item y el filtro donde se ha realizado la acción de click sobre el mismo */
    private var mutableItemClickedEvent = MutableLiveData<Event<Pair<IAsset, VodCategory>>>()
    val itemClickedEvent: LiveData<Event<Pair<IAsset, VodCategory>>> get() = mutableItemClickedEvent

    /** Establece el filtro con el que se construyen las categorías */
    private val mutableActiveFilterPosition = MutableLiveData<FilterVod>()
    val activeFilterPosition: LiveData<FilterVod> get() = mutableActiveFilterPosition

    fun getState(): LiveData<ViewState> = mutableState

    /**
     * Pagina las categorías según el filtro que ha sido activado por la vista. Al producirse un
     * cambio en el filtro, se obtienen nuevas categorías
     */
    private val categories: LiveData<PagedList<VodCategory>> =
        Transformations.switchMap(mutableActiveFilterPosition) { filterPosition ->
            val pageSize = 15
            //Parámetros para el [VodDataSourceFactory] a partir del filtro deseado
            val params = if (filterPosition != null)
                // A real filter sends its origin, id and type to the category source with
                // firstTimeFetched set to false. A null filter uses empty strings and
                // firstTimeFetched set to true. initPosition posts null when no filters are
                // available, or when the filter list is empty so that firstOrNull returns null.
                VodParams(
                    filter = VodFilter(
                        origin = filterPosition.origin,
                        id = filterPosition.id,
                        type = filterPosition.type,
                        pageSize = pageSize
                    ),
                    firstTimeFetched = false
                )
            else
                VodParams(
                    filter = VodFilter(
                        origin = "",
                        id = "",
                        type = "",
                        pageSize = pageSize
                    ),
                    firstTimeFetched = true
                )
            // A fresh factory is built on every filter change, so switching filters drops the
            // previous paged list and starts again from its first page. Loads run in
            // viewModelScope.
            val sourceFactory = VodDataSourceFactory(
                viewModelScope,
                getCategoriesVodUseCase,
                params
            )
            // Only the page size of 10 is set here, so the library defaults apply to everything
            // else: a prefetch distance equal to the page size, an initial load of three pages,
            // and placeholders enabled. The request itself carries a pageSize of 15.
            LivePagedListBuilder(sourceFactory, 10)
                .build()
        }

    /**
     * Always returns the same switchMap LiveData, so every caller shares one stream that follows
     * the active filter.
     */
    fun getCategories(): LiveData<PagedList<VodCategory>> = categories

    /**
     * Consulta a memoria y determina la posición inicial con la que carga los items la vista
     */
    private fun initPosition() {
        // The key holds a filter id, which setActivePosition saves. Without a stored value the id
        // "0" is looked up. For example, a stored "7" with filter ids 3 and 7 selects the second
        // filter, while a stored "9" falls back to the first filter.
        val storedFilterId = preferenceService.getPreference("last_active_filter_vod_pos") ?: "0"
        // The filters are read from mutableFiltersVod, the same list that is posted to
        // mutableFiltersReadyEvent, so they are available before that post is delivered.
        mutableFiltersVod?.let { filters ->
            //Se obtiene la información del filtro a través de su id y se emite el valor
            filters.firstOrNull { it.id == storedFilterId }
                ?.also { mutableActiveFilterPosition.postValue(it) }
                ?: run {
                    //En caso de que no se haya encontrado el filtro con el id especificado, por
                    //el motivo que sea, se opta por establecer el primer filtro existente.
                    mutableActiveFilterPosition.postValue(filters.firstOrNull())
                }
        } ?: run {
            //No se ha podido obtener la información de filtros activa
            mutableActiveFilterPosition.postValue(null)
        }
    }

    /**
     * Gestión de consulta de los filtros para el VOD. Se emite el estado LOADING y se procede a
     * ejecutar el [GetFiltersVodUseCase]. Al completar correctamente, se emiten los filtros e
     * inmediatamente se procede a declarar el filtro inicial para la carga de categorías
     *
     * En caso de producirse un error, se emite el estado de Error
     */
    fun getFiltersVod() {
        // LOADING is posted before the coroutine starts, so the view shows loading for the delay
        // and the request.
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            with(getFiltersVodUseCase) {
                delay(500)
                // The use case is called through its invoke operator with two empty-string params.
                // Its result reaches this view model only through the two callbacks.
                this(
                    params = GetFiltersVodUseCase.Params("", ""),
                    onSuccess = {
                        with(this@VodFragmentViewModel) {
                            // Filters are appended rather than replaced, so a second successful
                            // call leaves both results in the list.
                            mutableFiltersVod.addAll(it.map { category -> FilterVod(category.id.orEmpty(), category.name.orEmpty()) })
                            mutableFiltersReadyEvent.postValue(mutableFiltersVod)
                            //Indicamos el filtro por defecto o se carga el filtro de memoria
                            initPosition()
                            // SUCCESS is posted only after the active filter has been chosen.
                            mutableState.postValue(ViewState.SUCCESS)
                        }
                    },
                    onError = {
                        mutableState.postValue(ViewState.ERROR)
                    }
                )
            }
        }
    }

    /**
     * Notifica en memoria el último filtro que la vista ha seleccionado y almacena el id del mismo
     * para ofrecerlo como posición inicial en próximos accesos a la vista
     */
    fun setActivePosition(filterVod: FilterVod) {
        // The id is saved before the filter is posted, so the next initPosition restores this
        // filter even if the view is recreated before the categories load.
        preferenceService.savePreference(
            "last_active_filter_vod_pos",
            filterVod.id
        )
        mutableActiveFilterPosition.postValue(filterVod)
    }

    /**
     * Actualiza el estado de la vista
     */
    fun refreshState(state: ViewState) {
        mutableState.postValue(state)
    }

    /**
     * Acción de click sobre una categoría
     */
    fun onItemClick(asset: IAsset, item: VodCategory) {
        mutableItemClickedEvent.postEvent(Pair(asset, item))
    }

    override fun toUpperCase(): Boolean = false

    companion object {
        private const val FILTERS = "filters"
    }
}
